/*
 * Handles a controller's custom command on a media session when kind is 1, which the only
 * constructor always sets. run returns silently for an unregistered controller. Otherwise it turns
 * the custom command into a predefined one and sends an error if that fails or the command is
 * unsupported. A supported command with a fallback goes to dispatchCommand. Without a fallback,
 * the default action runs or a result is sent, and only in that case is the controller released
 * afterwards.
 */
package unnamed;

/**
 * Kind 1 of CommandTask: a decompiled copy of media3's session stub handling a controller's custom
 * command, which reads the session's internals. Nothing in the program builds it (media3 runs its
 * own), so it stays out of the build and keeps its number.
 */
public final class CommandTaskLibraryCopies implements Runnable {

    public final Object target;
    /**
     * position carries the request's sequence number, passed along with every reply and dispatch.
     */
    public final int position;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * The constructor always sets 1, so run's default branch is never taken for objects built
     * here.
     */
    public final int kind;

    public CommandTaskLibraryCopies(ControllerCallbackHandler handler, ControllerRequest controller, CustomCommand customCommand, MediaSessionServiceImpl stub, int seq, ServiceCallback cb) {
        kind = 1;
        this.target = handler;
        this.arg1 = controller;
        this.arg2 = customCommand;
        this.arg3 = stub;
        this.position = seq;
        this.arg4 = cb;
    }

    @Override
    public final void run() {
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        Object obj = this.target;
        int i = this.position;
        switch (kind) {
            case 1:
                ControllerCallbackHandler controllerCallbackHandler = (ControllerCallbackHandler) obj;
                ControllerRequest controller = (ControllerRequest) arg1;
                CustomCommand cc = (CustomCommand) arg2;
                MediaSessionServiceImpl stub = (MediaSessionServiceImpl) arg3;
                int seq = i;
                ServiceCallback cb = (ServiceCallback) arg4;
                
                ConnectionManager connectionManager = controllerCallbackHandler.connections;
                // An unregistered controller gets no reply at all; the branch just ends.
                if (connectionManager.isRegistered(controller)) {
                    PredefinedCommand predefinedCommand;
                    try {
                        // A RuntimeException from the conversion is logged with the command's
                        // action name, becomes error -3 sent through the stub, and ends run
                        // without releasing the controller.
                        predefinedCommand = PredefinedCommand.from(cc);
                    } catch (RuntimeException e2) {
                        AppLogger.warn("Failed to convert predefined custom command: " + cc.customAction, e2);
                        ControllerCallbackHandler.sendError(stub, controller, seq, new SessionError(-3));
                        return;
                    }
                    Object value = predefinedCommand.value;
                    int code = predefinedCommand.code;
                    
                    if (predefinedCommand.isSupported()) {
                        CustomCommand fallback = predefinedCommand.fallback;
                        if (fallback != null) {
                            // The fallback is taken only with command code 40010, the same code
                            // passed to dispatchCommand together with a supplier for the
                            // predefined command.
                            CodeUtils.checkStateFlag(fallback.commandCode == 40010);
                            CommandSupplier commandSupplier = new CommandSupplier(predefinedCommand);
                            controllerCallbackHandler.dispatchCommand(cb, seq, null, 40010, new ListenableSupplier(commandSupplier, 1));
                        } else {
                            // The default action applies only to code 1. A non-null value decides
                            // it as a Boolean; a null value means it runs when the stub's listener
                            // has no listeners. Example: code 1, value null, no listeners gives
                            // true, so performDefault runs.
                            boolean booleanValue = (code == 1) && (value != null ? ((Boolean) value).booleanValue() : !stub.listener.hasListeners());
                            
                            if (booleanValue) {
                                controllerCallbackHandler.performDefault(controller, seq);
                            } else if (code == 31) {
                                CommandOptions options = (CommandOptions) value;
                                ProxyRetentionTask proxyRetentionTask = new ProxyRetentionTask(true, 1, options);
                                CommandFactory commandFactory = new CommandFactory(15);
                                MultiHandler multiHandler = new MultiHandler(proxyRetentionTask, commandFactory, 3);
                                controllerCallbackHandler.sendResult(controller, seq, 31, new ListenableSupplier(multiHandler, 1));
                            } else {
                                controllerCallbackHandler.sendResult(controller, seq, code, ControllerCallbackHandler.toCallback(new CommandSupplier(predefinedCommand)));
                            }
                            // Release follows both the default action and a sent result, but not
                            // the fallback dispatch or any error path.
                            connectionManager.release(controller);
                        }
                    } else {
                        AppLogger.warn("Can't execute predefined custom command: " + cc.customAction);
                        // An unsupported command is answered with error -6 and leaves the
                        // controller registered.
                        ControllerCallbackHandler.sendError(stub, controller, seq, new SessionError(-6));
                    }
                }
                break;

            default:
                break;
        }
    }
}
