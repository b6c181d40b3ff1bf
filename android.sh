# Run by Maven: AAR classes into target/classes, all resources into target/app.apk, and R.
set -e
mkdir -p target/aar target/gen
for a in $(echo "$2" | tr -d '[]' | tr , '\n' | grep :aar:); do
  IFS=: read g n t v s <<< "$a"
  d=target/aar/$n
  unzip -qo "$1/${g//.//}/$n/$v/$n-$v.aar" -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res+=" -S $d/res"
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res --auto-add-overlay --extra-packages ${pkgs#:} -F target/app.apk -J target/gen
javac -nowarn -d target/classes $(find target/gen -name R.java)
