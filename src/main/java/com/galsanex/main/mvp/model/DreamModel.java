/*
 * Declares one void request parameterised by a time string, returning nothing directly.
 */
package com.galsanex.main.mvp.model;

public interface DreamModel {
    void getDreamData(String time);
}
