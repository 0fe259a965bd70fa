package unnamed;

/**
 * A command run on a media session for a controller; sequence numbers the request.
 */
public interface SessionCommand {
    Object runOnSession(MediaSessionServiceImpl service, ControllerRequest controller, int sequence);
}
