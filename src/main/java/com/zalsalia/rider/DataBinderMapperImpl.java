/*
 * Supplies the data-binding mapper for this package, which declares no layouts of its own and
 * hands all lookups on to the base-adapters mapper from the data-binding library.
 */
package com.zalsalia.rider;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom Data Binder Mapper.
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created with capacity zero and never filled, so no layout of this package maps to a binding
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity one matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
