/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.model;

public class VLocation {
}
