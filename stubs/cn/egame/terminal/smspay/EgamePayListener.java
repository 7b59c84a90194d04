package cn.egame.terminal.smspay;

/**
 * Stand-in for the carrier billing SDK's listener (no billing here): the three outcomes of a pay.
 */
public interface EgamePayListener {
	void paySuccess(String propName);

	void payFailed(String propName, int paycode);

	void payCancel(String propName);
}
