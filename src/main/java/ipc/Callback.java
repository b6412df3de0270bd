/*
 * Marker type for binder callbacks passed with IPCInvoke calls; declares no methods.
 */
package ipc;

import android.os.IInterface;

public interface Callback extends IInterface {

}
