/*
 * Maps data-binding layouts and binding-variable ids for this module, and lists the mappers of
 * three modules it depends on. Its layout tables are empty, so both getDataBinder overloads either
 * throw or return null, and getLayoutId returns 0 for every tag. Only the binding-variable table
 * has entries, ids 0 and 1. collectDependencies hands back the other mappers, to be consulted
 * alongside this one.
 */
package com.dalvodex.citylib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Per-layout flag: a value above 0 means the root view of that layout must carry a tag. It is
   * built empty, so SparseIntArray.get returns its default 0 for any id and the tag checks never
   * fire.
   */
  private static final SparseIntArray layoutTagFlags;

  static  {
    layoutTagFlags = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(layoutTagFlags.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length  == 0) {
      return null;
    }
    if(layoutTagFlags.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map has no entries, so get yields null and the method returns 0, the same result as a
    // null tag.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for absent keys, so any id other than 0 or 1 yields null.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorvaria.base.DataBinderMapperImpl());
    result.add(new com.starbab.page.DataBinderMapperImpl());
    return result;
  }

  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }

  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
    sKeys.put(1, "item");
    }

    private InnerBrLookup() {
    }
  }
}
