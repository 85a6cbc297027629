/*
 * Maps this library's four data-binding layouts to their binding classes for the androidx data
 * binding runtime. getDataBinder turns a resource layout id into a local constant through a lookup
 * table. It then checks the root view's tag against the one tag string that layout must carry and
 * builds the matching binding. getLayoutId maps from tag string back to resource id, and
 * convertBrIdToString names binding variable ids. collectDependencies returns the base adapters
 * mapper.
 */
package com.calbedor.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.databinding.FragmentWebViewBindingImpl;
import com.calbedor.library.databinding.FragmentWebViewX5BindingImpl;
import com.calbedor.library.databinding.LayoutGloadingListStatusViewBindingImpl;
import com.calbedor.library.databinding.LayoutGloadingStatusViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the library's layouts to their binding classes. Layouts it does not know give null from
 * getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTWEBVIEWX5 = 2;

  private static final int LAYOUT_LAYOUTGLOADINGLISTSTATUSVIEW = 3;

  private static final int LAYOUT_LAYOUTGLOADINGSTATUSVIEW = 4;

  /**
   * Maps each resource layout id to a local constant from 1 to 4. A missing key reads as 0, which
   * getDataBinder treats as a layout it does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_x5, LAYOUT_FRAGMENTWEBVIEWX5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gloading_list_status_view, LAYOUT_LAYOUTGLOADINGLISTSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gloading_status_view, LAYOUT_LAYOUTGLOADINGSTATUSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id not in the table gets 0 here, skips the whole block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws, unlike an unknown layout id, which returns
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEBVIEW: {
          // Each case accepts only the exact tag for its layout. Any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWX5: {
          if("layout/fragment_web_view_x5_0".equals(tag)) {
            return new FragmentWebViewX5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_x5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGLOADINGLISTSTATUSVIEW: {
          if("layout/layout_gloading_list_status_view_0".equals(tag)) {
            return new LayoutGloadingListStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gloading_list_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGLOADINGSTATUSVIEW: {
          if("layout/layout_gloading_status_view_0".equals(tag)) {
            return new LayoutGloadingStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gloading_status_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No layout here has merged roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_web_view_0" gives R.layout.fragment_web_view, while an unknown tag
    // gives 0 just like a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name stored for localId in InnerBrLookup, or null when the id is not one of its
    // two keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "skinViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its resource layout id. Each key is also the exact tag getDataBinder
     * requires for that layout, so the two tables have to change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_web_view_x5_0", R.layout.fragment_web_view_x5);
      sKeys.put("layout/layout_gloading_list_status_view_0", R.layout.layout_gloading_list_status_view);
      sKeys.put("layout/layout_gloading_status_view_0", R.layout.layout_gloading_status_view);
    }
  }
}
