package emotion.onekm.model.say;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.u14;

/**
 * Parses a say list reply. The whole "result" object maps onto SayListInfo.
 */
public class SayJsonHandler extends ErrorAlertable {
	SayJsonListener sayJsonListener;

	public SayJsonHandler(SayJsonListener sayActionJsonListener) {
		super();

		this.sayJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws u14, p04, d14 {
		super.parse(data);
		
		if (checkJsonObject(root) && !isError) {
			f04 result = root.f().n("result");
			// Without a result object the listener is not called.
			if (!checkJsonObject(result))
				return isError;

			SayListInfo sayListInfo = gson.fromJson(result, SayListInfo.class);
			sayJsonListener.call(sayListInfo);

		}
		
		return isError;
	}
}
