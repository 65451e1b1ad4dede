/*
 * Stand-in for CBViewHolderCreator of ConvenientBanner 2.0.x (com.bigkoo.convenientbanner.holder).
 * No registry serves the library. Makes one Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
