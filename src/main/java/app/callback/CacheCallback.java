package app.callback;

/**
 * Written for round 3 (no file defined it): the callback app.bitmap.cache.CacheRequest pairs with a
 * cache to receive one request's outcome. Nothing calls a member of it, so it has none.
 */
public interface CacheCallback {
}
