/*
 * Builds a new AlphaSession on every invoke, so each AlphaSessionFactory() call returns a fresh
 * instance.
 */
package com.lorvodex.alpha.audience

import app.module.alpha.session.AlphaSession

object AlphaSessionFactory : () -> AlphaSession {
    override fun invoke(): AlphaSession {
        return AlphaSession()
    }
}
