package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReadRingingStateTask extends BaseAuthProcess {
	public final Handler handler;
	public final Context context;

	public ReadRingingStateTask(DeviceOperations operations, Dependencies dependencies, DeviceId deviceId, DeviceId deviceManager, Handler handler, Context context, dvz executor) {
		super(operations, dependencies, deviceId, deviceManager, executor);
		this.handler = handler;
		this.context = context;
	}

	@Override
	public final dvu startTest() {
		// All of the flow logic lives in TestStepCallback case 1.
		return ddt.d(super.startTest()).f(new TestStepCallback(this, 1), executor);
	}
}
