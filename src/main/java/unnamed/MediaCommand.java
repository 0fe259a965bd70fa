package unnamed;

/**
 * A command that a media session runs for a controller; sequence numbers the request.
 */
public interface MediaCommand {
    Object handle(MediaSessionServiceImpl service, ControllerRequest controller, int sequence);
}
