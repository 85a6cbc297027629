// Stand-in for endlessstudio dbhelper's QueryClause (an unpublished library): an optional selection
// and ORDER BY.
package net.endlessstudio.dbhelper.query;

import net.endlessstudio.dbhelper.selection.Selection;

public class QueryClause {
    final Selection selection;
    final String orderBy;

    QueryClause(Selection selection, String orderBy) {
        this.selection = selection;
        this.orderBy = orderBy;
    }

    public String getSelection() {
        return selection == null ? null : selection.getClause();
    }

    public String[] getSelectionArgs() {
        return selection == null ? null : selection.getArgs();
    }

    public String getOrderBy() {
        return orderBy;
    }
}
