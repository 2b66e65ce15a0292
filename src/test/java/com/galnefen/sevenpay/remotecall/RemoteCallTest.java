/*
 * Checks two tables in the remotecall package. The first test checks that
 * BeanConstant.responseClassByName has one entry per listed request name, each pointing at the
 * bean class named after it. The second checks that KeysTool.getPublicKey holds a 1024-bit RSA
 * public key, by turning the hex string into DER bytes and parsing them as an X.509 key.
 */
package com.galnefen.sevenpay.remotecall;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class RemoteCallTest {

	@Test
	public void eachRequestNameHasItsResponseClass() {
		// Both the YinTong and Yintong spellings are listed; the replace below maps both to
		// RechargeYintongResponse, so two keys are expected to share one class.
		String[] names = { "Login", "CreateTradeOrder", "RechargeYinTong", "RechargeYintong", "Register", "RegisterPithy",
				"RegisterVerify", "GetVerifyCode", "GetAcctInfo", "BalDetailQuery", "TradeResultQuery", "RegisterVerifyCert",
				"GetLimitAmt", "UnionPayResult", "CardpayCheckMobile", "Payment", "QueryOrderInfo" };
		// With 17 distinct names, an equal size plus the lookups below means the map holds exactly
		// these keys and no others.
		assertEquals(names.length, BeanConstant.responseClassByName.size());
		for (String name : names)
			assertEquals("com.galnefen.sevenpay.remotecall.bean." + name.replace("YinTong", "Yintong") + "Response",
					((Class<?>) BeanConstant.responseClassByName.get(name)).getName());
	}

	@Test
	public void publicKeyHexIsAnRsaKey() throws Exception {
		// BigInteger reads the hex as a positive number. A DER key starts with the byte 0x30,
		// whose top bit is clear, so toByteArray adds no sign byte and returns the key bytes
		// unchanged.
		byte[] der = new BigInteger(KeysTool.getPublicKey(), 16).toByteArray();
		RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
		// Any modulus length other than 1024 bits fails the test.
		assertEquals(1024, key.getModulus().bitLength());
	}
}
