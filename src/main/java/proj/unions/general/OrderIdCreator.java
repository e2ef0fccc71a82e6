/*
 * Joins six purchase fields with underscores into one order id: server 3, login 42, uuid 9001,
 * union 5, goods 7, count 3 give 3_42_9001_5_7_3.
 */
package proj.unions.general;

public class OrderIdCreator {

	// 订单号：服务器ID_角色ID_请求标识_渠道ID_商品ID_商品个数
	public static String createOrderId(int serverId, int loginId, long uuid, int unionId, int goodsId, int goodsNum) {
		return serverId + "_" + loginId + "_" + uuid + "_" + unionId + "_" + goodsId + "_" + goodsNum;
	}
}
