/*
 * Declares a single no-argument void request, so any list it fetches must be delivered elsewhere.
 */
package com.galsanex.main.mvp.model;

public interface BoutiqueModel {
    void getADlist();
}
