/*
 * Empty subclass of BaseBean that serves as ApprovalAdapter's row type.
 */
package com.briretia.cleaning.ui.tools.approval;

import com.briretia.cleaning.model.BaseBean;

public class ApprovalBean extends BaseBean {
}
