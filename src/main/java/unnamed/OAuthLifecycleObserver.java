/*
 * Drives Google Sign-In setup and the account state of an OAuth2Helper from an owner's lifecycle
 * events, then forwards each handled event to an optional next observer. Ordinal 0 builds a
 * sign-in client and registers a result handler with the helper's OAuthController before the owner
 * is STARTED; ordinal 1 loads the current account; ordinal 4 clears it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.Map;

public final class OAuthLifecycleObserver implements LifecycleEventObserver
{
    private final OAuth2Helper helper;
    private final LifecycleEventObserver next;

    public OAuthLifecycleObserver(OAuth2Helper helper, LifecycleEventObserver next)
    {
        this.helper = helper;
        this.next = next;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event)
    {
        switch (event.ordinal())
        {
            case 0:
            {
                final OAuth2Helper helper = this.helper;
                // If the context reference yields null, setup is skipped but the event is still
                // forwarded below.
                Context context = (Context)helper.contextRef.get();
                if (context != null)
                {
                    // Options start from GoogleSignInOptions.f and gain one extra scope plus
                    // GoogleSignInOptions.b before the client is built.
                    SignInOptionsBuilder builder = new SignInOptionsBuilder(GoogleSignInOptions.f);
                    builder.requestScope(new Scope("https://www.googleapis.com/auth/cloudplatformprojects"));
                    builder.scopes.add(GoogleSignInOptions.b);
                    helper.signInClient = AuthApiFacade.getClient(context, builder.build());
                    // Register the sign-in result callback with the controller.
                    OAuthController controller = helper.registry;
                    GoogleSignInContract contract = new GoogleSignInContract(helper);
                    final OAuth2Helper oa = this.helper;
                    SignInResultHandler signInResultHandler = new SignInResultHandler(oa, owner);
                    Lifecycle lifecycle = owner.getOwnerLifecycle();
                    
                    Coordinator coordinator;
                    // Registration is allowed only while the owner is below STARTED; later
                    // registration throws.
                    if (lifecycle.state.isAtLeast(LifecycleState.STARTED))
                    {
                        throw new IllegalStateException((new StringBuilder("LifecycleOwner ")).append(owner).append(" is attempting to register while current state is ").append(lifecycle.state).append(". LifecycleOwners must call register before they are STARTED.").toString());
                    } else
                    {
                        controller.registerKey("OAuth2Helper");
                        Map map = controller.lifecycleContainers;
                        // An existing Coordinator stored under the same key is reused, so repeated
                        // registration adds observers to it instead of replacing it.
                        coordinator = (Coordinator)map.get("OAuth2Helper");
                        if(coordinator == null)
                        {
                            coordinator = new Coordinator(lifecycle);
                        }
                        // The observer is attached to the coordinator's lifecycle and also
                        // recorded in its list, then the coordinator is stored back under the key.
                        OAuthLifecycleObserver2 observer = new OAuthLifecycleObserver2(controller, signInResultHandler, contract);
                        ((Lifecycle) (coordinator.store)).addObserver(observer);
                        ((List) (coordinator.owner)).add(observer);
                        map.put("OAuth2Helper", coordinator);
                        helper.fragment = new FailingTask(controller, contract);
                    }
                    
                }
                break;
            
            }
            case 1:
            {
                OAuth2Helper helper = this.helper;
                Context context = (Context)helper.contextRef.get();
                if (context != null)
                {
                    // The account is refreshed on each ordinal-1 event before fhs.h is called with
                    // the owner's scope and a ConsoleCoroutine.
                    helper.account = SignInClientProvider.getInstance(context).getAccount();
                    fhs.h(OwnerScopes.of(owner), null, new ConsoleCoroutine(helper, null, 1), 3);
                }
                break;
            }
            case 2:
            case 3:
            case 5:
                break;

            case 4:
            {
                OAuth2Helper helper = this.helper;
                // Both account fields are cleared together.
                helper.account = null;
                helper.accountId = null;
                break;
            }

            // Ordinal 6 carries no state change of its own and is rejected outright; unknown
            // ordinals also throw, and neither reaches next.
            case 6:
                throw new IllegalArgumentException("ON_ANY must not been send by anybody");

            default:
                throw new NoBranchMatchedException();
        }
        if (next != null)
        {
            next.onStateChanged(owner, event);
        }
    }
}
