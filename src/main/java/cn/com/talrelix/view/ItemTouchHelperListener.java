/*
 * Callbacks for an item click with its position, closing, and a loaded list of items.
 */
package cn.com.talrelix.view;

import java.util.ArrayList;

public interface ItemTouchHelperListener<E> {
    void onItemClick(E item, int position);
    void onCloseClick();
    void onLoadData(ArrayList<E> list);
}
