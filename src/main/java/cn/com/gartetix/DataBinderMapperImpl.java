/*
 * Resolves which binding class to build for each of this module's four layouts, and translates
 * between layout tag strings, layout resource ids and binding variable names. getDataBinder first
 * maps a resource id to a private index, then checks the root view's tag before it constructs the
 * binding. Unknown layouts yield null, so the data binding runtime can fall back to the mappers
 * returned by collectDependencies.
 */
package cn.com.gartetix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.gartetix.databinding.LayoutTopBarBindingImpl;
import cn.com.gartetix.databinding.MapFragmentLocationBindingImpl;
import cn.com.gartetix.databinding.MapFragmentNaviBindingImpl;
import cn.com.gartetix.databinding.MapItemPoiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
   * a layout this module does not own.
   */
  private static final int LAYOUT_LAYOUTTOPBAR = 1;

  private static final int LAYOUT_MAPFRAGMENTLOCATION = 2;

  private static final int LAYOUT_MAPFRAGMENTNAVI = 3;

  private static final int LAYOUT_MAPITEMPOI = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar, LAYOUT_LAYOUTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_fragment_location, LAYOUT_MAPFRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_fragment_navi, LAYOUT_MAPFRAGMENTNAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_item_poi, LAYOUT_MAPITEMPOI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a resource id from another module is absent from the table, gives 0, skips the
    // switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view with no tag cannot be matched to a layout variant and is rejected outright; a
      // tag that differs from the layout name with suffix _0 raises IllegalArgumentException
      // instead of building a binding for the wrong view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTOPBAR: {
          if("layout/layout_top_bar_0".equals(tag)) {
            return new LayoutTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPFRAGMENTLOCATION: {
          if("layout/map_fragment_location_0".equals(tag)) {
            return new MapFragmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPFRAGMENTNAVI: {
          if("layout/map_fragment_navi_0".equals(tag)) {
            return new MapFragmentNaviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_fragment_navi is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITEMPOI: {
          if("layout/map_item_poi_0".equals(tag)) {
            return new MapItemPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_item_poi is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-root case, so after the tag check this overload returns null
      // for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of getDataBinder's lookup: a tag such as layout/map_item_poi_0 gives
    // R.layout.map_item_poi, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the five entries in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the library modules this module builds on, so that their layouts can be resolved
    // too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calbedor.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "location");
      sKeys.put(3, "skinViewModel");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Keyed by root-view tag strings, the same ones that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/layout_top_bar_0", R.layout.layout_top_bar);
      sKeys.put("layout/map_fragment_location_0", R.layout.map_fragment_location);
      sKeys.put("layout/map_fragment_navi_0", R.layout.map_fragment_navi);
      sKeys.put("layout/map_item_poi_0", R.layout.map_item_poi);
    }
  }
}
