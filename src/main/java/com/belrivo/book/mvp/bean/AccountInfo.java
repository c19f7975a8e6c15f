/*
 * Serializable holder of a balance, a list of ticket summaries and a coin count; plain getters and
 * setters with no checks, so tickets stays null until set.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable{
    private long balance;
    private List<TicketSummaryInf> tickets;
    private long coinNumber;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public List<TicketSummaryInf> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketSummaryInf> tickets) {
        this.tickets = tickets;
    }

    public long getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(long coinNumber) {
        this.coinNumber = coinNumber;
    }
}
