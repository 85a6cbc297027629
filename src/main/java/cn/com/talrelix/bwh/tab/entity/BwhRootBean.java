/*
 * Top-level response payload holding the channel list under the key beiweihao.
 */
package cn.com.talrelix.bwh.tab.entity;

import java.util.List;

public class BwhRootBean {
    /**
     * May be null when the response lacks the list; callers check for both null and empty.
     */
    private List<BwhChannel> beiweihao;

    public List<BwhChannel> getBeiweihao() {
        return beiweihao;
    }

    public void setBeiweihao(List<BwhChannel> beiweihao) {
        this.beiweihao = beiweihao;
    }
}
