package app.callback;

/**
 * The callback app.bitmap.cache.CacheRequest pairs with a cache to receive one request's outcome. Nothing calls a member of it, so it has none.
 */
public interface CacheCallback {
}
