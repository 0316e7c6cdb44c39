// Stand-in for the Ingo SDK's card model (a card a check can be deposited to).
package com.tordaria.ingosdk.android.http.json.model;

import java.io.Serializable;

public class Card implements Serializable {
    public String cardId;
    public String cardNickname;
    public String lastFourOfCard;
    public String expirationMonthYear;
}
