package com.starbab.page;

/**
 * Data binding mapper of the page module: like the base module's, it has no binding layouts.
 */
public class DataBinderMapperImpl extends com.lorvaria.base.DataBinderMapperImpl {
}
