/*
 * Evaluates arithmetic text by recursive descent: conversion strips spaces and runs a Parser whose
 * expression, term and factor methods share the position pos. Each method consumes what it can and
 * calls the next level down, so * and / bind tighter than + and -. Brackets recurse back into
 * expression.
 */
package com.belrivo.framework.utils;

/**
 * Evaluates an arithmetic expression of numbers, + - * / and brackets, e.g. "9-2" gives 7.
 */
public class Calculator {

    public static double conversion(String expression) {
        Parser parser = new Parser(expression.replace(" ", ""));
        double value = parser.expression();
        // Parsing stops at the first character no level can use, so "2)" leaves pos at 1 of 2 and
        // is refused here instead of giving 2.
        if (parser.pos < parser.text.length()) {
            throw new IllegalArgumentException("bad expression: " + expression);
        }
        return value;
    }

    private static class Parser {
        final String text;
        int pos;

        Parser(String text) {
            this.text = text;
        }

        double expression() {
            double value = term();
            // Operators fold left to right: "9-2-1" is (9-2)-1 = 6.
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '+') {
                    pos++;
                    value += term();
                } else if (c == '-') {
                    pos++;
                    value -= term();
                } else {
                    break;
                }
            }
            return value;
        }

        double term() {
            double value = factor();
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '*') {
                    pos++;
                    value *= factor();
                } else if (c == '/') {
                    pos++;
                    value /= factor();
                } else {
                    break;
                }
            }
            return value;
        }

        double factor() {
            // Unary minus recurses into factor, so it binds tighter than *: "-2*3" is (-2)*3.
            if (pos < text.length() && text.charAt(pos) == '-') {
                pos++;
                return -factor();
            }
            if (pos < text.length() && text.charAt(pos) == '(') {
                pos++;
                double value = expression();
                if (pos >= text.length() || text.charAt(pos) != ')') {
                    throw new IllegalArgumentException("missing ) in " + text);
                }
                pos++;
                return value;
            }
            int start = pos;
            // Digits and dots are gathered together, so "1.2.3" reaches parseDouble and fails
            // there with a NumberFormatException.
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("number expected at " + pos + " in " + text);
            }
            return Double.parseDouble(text.substring(start, pos));
        }
    }
}
