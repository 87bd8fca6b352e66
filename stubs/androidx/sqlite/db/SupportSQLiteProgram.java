// Stands in for androidx.sqlite.db.SupportSQLiteProgram (androidx.sqlite, Google's repository only):
// the statement a query binds its arguments to; no member of it is called here.
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
}
