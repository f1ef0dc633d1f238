package vendor.base.request.context;

import android.content.Context;

/**
 * Where a BaseRequest runs.
 */
public interface RequestContext {

    Context getContext();
}
