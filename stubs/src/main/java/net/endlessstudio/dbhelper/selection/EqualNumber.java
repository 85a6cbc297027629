// Stand-in for endlessstudio dbhelper's EqualNumber (an unpublished library): column = number.
package net.endlessstudio.dbhelper.selection;

public class EqualNumber extends Selection {
    private final String column;
    private final Number value;

    public EqualNumber(String column, Number value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public String getClause() {
        return "\"" + column + "\" = ?";
    }

    @Override
    public String[] getArgs() {
        return new String[]{String.valueOf(value)};
    }
}
