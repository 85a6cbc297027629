// Stand-in for endlessstudio dbhelper's QueryClauseBuilder (an unpublished library).
package net.endlessstudio.dbhelper.query;

import net.endlessstudio.dbhelper.selection.Selection;

public class QueryClauseBuilder {
    private Selection selection;
    private String orderBy;

    public QueryClauseBuilder orderBy(String column, Order order) {
        orderBy = "\"" + column + "\" " + order.name().toUpperCase();
        return this;
    }

    public QueryClauseBuilder selection(Selection selection) {
        this.selection = selection;
        return this;
    }

    public QueryClause create() {
        return new QueryClause(selection, orderBy);
    }
}
