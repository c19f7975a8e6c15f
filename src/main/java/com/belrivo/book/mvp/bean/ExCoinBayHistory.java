package com.belrivo.book.mvp.bean;

/**
 * An entry of the coin exchange history (QueryExCoinHist); no field is read yet.
 */
public class ExCoinBayHistory {
}
