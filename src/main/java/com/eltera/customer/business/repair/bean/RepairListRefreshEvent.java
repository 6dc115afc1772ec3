package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * Carries no fields; only its class marks the event.
 */
public class RepairListRefreshEvent implements Serializable {
}
