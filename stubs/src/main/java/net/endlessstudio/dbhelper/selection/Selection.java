// Stand-in for endlessstudio dbhelper's selection base (an unpublished library): a WHERE clause with
// its parameter values.
package net.endlessstudio.dbhelper.selection;

public abstract class Selection {
    public abstract String getClause();

    public abstract String[] getArgs();
}
