package com.belrivo.book.mvp.bean;

import java.io.Serializable;

/**
 * A ticket summary of the user account (AccountInfo.tickets); no field is read yet.
 */
public class TicketSummaryInf implements Serializable {
}
