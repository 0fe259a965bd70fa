package unnamed;

/**
 * How far a closed call attempt got: processed by the server, refused by it unprocessed, dropped
 * by the load balancer, or miscarried before it left the client.
 */
public enum RpcProgress {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
