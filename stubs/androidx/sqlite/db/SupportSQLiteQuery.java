// Stands in for androidx.sqlite.db.SupportSQLiteQuery (androidx.sqlite, Google's repository only):
// the members app/work/QueryMatcher implements.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
