/*
 * Stand-in for AndroidX Data Binding's base-adapters mapper (served only as an AAR): it binds no
 * layouts and depends on nothing.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
