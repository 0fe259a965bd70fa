package unnamed;

/**
 * The RequestHandler contract that MultiHandler and ProxyRetentionTask call: only those members.
 */
public interface RequestHandler {
    Object dispatch(MediaSessionServiceImpl service, ControllerRequest request, int controllerVersion);
}
