package crash;

import android.content.Context;

/* Looks up the app's own resources by name. */
public final class ResourceResolver {
    public static int getResourceId(Context context, String name, String type) {
        // getIdentifier returns 0 when this app's package has no resource of that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
