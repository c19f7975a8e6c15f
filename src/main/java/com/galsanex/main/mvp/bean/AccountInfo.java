/*
 * Holds a user's account figures: a balance stored as a string, an int coin count and a list of
 * ticket summaries, each with a plain getter and setter.
 */
package com.galsanex.main.mvp.bean;

import java.util.List;

public class AccountInfo {
    String balance;
    int coinNumber;
    List<TicketSummaryInf> tickets;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<TicketSummaryInf> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketSummaryInf> tickets) {
        this.tickets = tickets;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }
}
