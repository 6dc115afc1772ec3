package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 空的request体
 */

public class EmptyBody implements Serializable {
}
