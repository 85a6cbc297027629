package cn.com.talrelix.convenience.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A row of the convenience list: a header holds the section name, an item a ConvenienceItem.
 */
public class ConvenienceSection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public ConvenienceSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
