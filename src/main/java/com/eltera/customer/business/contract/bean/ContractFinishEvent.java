/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ContractFinishEvent implements Serializable {
}
