/*
 * Callback for point awards: success receives the awarded event, failure the error.
 */
package cn.com.talrelix.point;

import cn.com.talrelix.point.entity.PointEvent;

public interface PointEventListener {
    void onSuccess(PointEvent pointEventis);

    void onFail(RuntimeException e);
}
