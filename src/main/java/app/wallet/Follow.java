/*
 * Value type wrapping one int. Equality, hashing and the text form all depend only on page, so two
 * instances with the same page behave as the same key in maps and sets.
 */
package app.wallet;


/**
 * Page number to follow.
 */
public final class Follow {
    public final int page;

    public Follow(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Follow)) {
            return false;
        }
        Follow o = (Follow) other;
        return page == o.page;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(page);
    }

    @Override
    public final String toString() {
        return "Follow(page=" + page + ")";
    }
}
