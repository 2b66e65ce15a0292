/*
 * Empty class; RemoteCallTest expects BeanConstant.responseClassByName to map QueryOrderInfo here.
 */
package com.galnefen.sevenpay.remotecall.bean;

public class QueryOrderInfoResponse {
}
