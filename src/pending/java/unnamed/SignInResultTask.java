/*
 * Runs one of two deferred sign-in steps as a BaseTask, with taskType fixed by the constructor
 * used. Type 0 hands the stored ConnectionResult to the coordinator's client through e. Any other
 * type examines the sign-in response held by a zak. Depending on that response and on the
 * resolve-account result, it records account data on the zaar and calls a, calls d then a, or
 * calls e with the failing result.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultTask extends BaseTask
{
    public final int taskType;
    public final Object result;
    public final Object owner;

    public SignInResultTask(SignInCoordinator coordinator, zaba manager, ConnectionResult result)
    {
        super(manager);
        this.taskType = 0;
        this.result = result;
        this.owner = coordinator;
    }

    public SignInResultTask(SignInCoordinatorAlt coordinator, zaar client, zaar apiClientType, zak
            signInClient)
    {
        super(client);
        // result and owner hold different types in each mode, so execute casts them by taskType; a
        // mismatch would throw ClassCastException.
        this.taskType = 1;
        this.result = apiClientType;
        this.owner = signInClient;
    }

    @Override
    public final void execute()
    {
        switch (taskType)
        {
            case 0:
                ((SignInCoordinator) owner).client.e((ConnectionResult) result);
                break;
            default:
                zaar applicationId = (zaar) result;
                zak connectionResult = (zak) owner;
                // Nothing happens unless g(0) returns true.
                if (applicationId.g(0))
                {
                    ConnectionResult signInResponse = connectionResult.zaa();

                    if (signInResponse.isSuccess())
                    {
                        // checkNotNull throws NullPointerException if a successful response
                        // carries no zab value; the check on zaa below works the same way.
                        zay resolveAccountResponse = Preconditions.checkNotNull(connectionResult.zab());
                        ConnectionResult resolveAccountResult = resolveAccountResponse.zab();

                        if (!resolveAccountResult.isSuccess())
                        {
                            String description = String.valueOf(resolveAccountResult);
                            new Exception();
                            String message = "Sign-in succeeded with resolve account failure: ".concat(description);
                            // A failed resolve-account result is passed to e even though sign-in
                            // itself succeeded.
                            applicationId.e(resolveAccountResult);
                        } else
                        {
                            applicationId.n = true;
                            applicationId.o = Preconditions.checkNotNull(resolveAccountResponse.zaa());
                            applicationId.p = resolveAccountResponse.zac();
                            applicationId.q = resolveAccountResponse.zad();
                            applicationId.a();
                        }
                    }
                    else if (applicationId.l && !signInResponse.hasResolution())
                    {
                        // Reached only when sign-in failed, l is set and there is no resolution;
                        // every other failure goes to e.
                        applicationId.d();
                        applicationId.a();
                    }
                    else
                    {
                        applicationId.e(signInResponse);
                    }
                }
        }
    }
}
