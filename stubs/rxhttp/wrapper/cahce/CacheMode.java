package rxhttp.wrapper.cahce;

/**
 * Stand-in for RxHttp's cache modes (no registry serves RxHttp): when a request reads or writes
 * the cache.
 */
public enum CacheMode {
    /**
     * Has one constant; RxHttp's enum has more.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
