package cn.com.talrelix.splash.entity;

import java.util.List;

/**
 * Splash ads grouped by the width/height ratio they were made for.
 */
public class AdData {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * 宽高比
         */
        private double size;
        private List<Advertisement> list;

        public double getSize() {
            return size;
        }

        public List<Advertisement> getList() {
            return list;
        }
    }
}
