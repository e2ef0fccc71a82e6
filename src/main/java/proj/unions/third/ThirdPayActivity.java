/*
 * Payment activity started with a Bundle of PAY_* string extras: onCreate parses them, builds an
 * order id through OrderIdCreator, computes the total amount and immediately calls pay. pay hands
 * the order to SQwanCore, and the listener shows a toast and finishes the activity on success and
 * on failure alike, so the activity lasts for one payment attempt.
 */
package proj.unions.third;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import proj.core.GameApplication;
import proj.unions.IUnion;
import proj.unions.general.OrderIdCreator;

/**
 * 第三方应用支付入口
 * */
public class ThirdPayActivity extends Activity implements IUnion {

	private static final String TAG = "ThirdPay";

	/**
	 * Static so the listener created in pay can reach it; each new onCreate overwrites it with the
	 * latest payment screen.
	 */
	private static Activity mActivity = null;

	private int serverId;		//服务器ID
	private int loginId;		//角色id
	private long uuid;			//充值请求的唯一标识符
	private int goodsId;		//商品ID
	private String goodsName;	//商品名称
	private float goodsPrice;	//商品单价
	private int goodsNum;		//商品个数
	private String extraMsg;	//预留信息

	private String nickName;	//角色昵称
	private int level;

	private String orderId;
	private float amount = 0.0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 

		mActivity = this;

		Bundle bundle = getIntent().getExtras();

		// Numeric fields arrive as strings: a missing or non-numeric value makes the parse throw
		// NumberFormatException, and Intent extras that are absent leave bundle null, so onCreate
		// fails before pay.
		this.serverId = Integer.parseInt(bundle.getString("PAY_SERVER_ID"));
		this.loginId = Integer.parseInt(bundle.getString("PAY_LOGIN_ID"));
		this.uuid = Long.parseLong(bundle.getString("PAY_UUID"));
		this.goodsId = Integer.parseInt(bundle.getString("PAY_GOODS_ID"));
		this.goodsName = bundle.getString("PAY_GOODS_NAME");
		this.goodsPrice = Float.parseFloat(bundle.getString("PAY_GOODS_PRICE"));
		this.goodsNum = Integer.parseInt(bundle.getString("PAY_GOODS_NUM"));
		this.extraMsg = bundle.getString("PAY_EXTRA_MSG");

		this.nickName = bundle.getString("PAY_NICKNAME");
		this.level = Integer.parseInt(bundle.getString("PAY_LEVEL"));

		// UNION_ID comes from application config and is combined with server, role, request uuid,
		// goods id and count to form the order id.
		int unionId = Integer.parseInt(GameApplication.getKey("UNION_ID"));
		this.orderId = OrderIdCreator.createOrderId(this.serverId, this.loginId, this.uuid, unionId, this.goodsId, this.goodsNum);

		// Total is unit price times count in float arithmetic, e.g. 6.0 × 10 = 60.0.
		this.amount = this.goodsPrice*this.goodsNum;
		pay();
	}

	private void pay() {

		// orderId is passed in two argument positions, and serverId and loginId are turned into
		// strings by concatenating them with "".
		SQwanCore.getInstance().pay(mActivity, orderId, goodsName, "钻石", serverId + "", "",
				orderId, loginId + "", nickName, level, amount, 10, new SQResultListener() {
					@Override
					public void onSuccess(Bundle bundle) {
						Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();
						// Both outcomes finish the activity without setting a result, which
						// returns control to the screen that started it.
						mActivity.finish();
					}
					@Override
					public void onFailture(int code, String msg) {
						Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
						mActivity.finish();
					}
				});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
