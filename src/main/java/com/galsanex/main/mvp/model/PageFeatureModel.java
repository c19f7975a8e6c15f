/*
 * Declares two void requests, each keyed by the same integer special id.
 */
package com.galsanex.main.mvp.model;

public interface PageFeatureModel {
    void QuerySpecialBookList(int specialId);

    void QuerySpecialBookRecommend(int specialId);
}
